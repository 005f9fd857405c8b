<%@ page import="peldaria.framework.http.CSessionManager" %><%
  CSessionManager m = CSessionManager.getInstance(request);
  if (request.getParameter("set") != null) m.setAttribute("x", request.getParameter("set"));
  if (request.getParameter("otro") != null) session.setAttribute("y", request.getParameter("otro"));
  if (request.getParameter("clean") != null) m.cleanSession();
%><%= m.getAttribute("x") %>|<%= session.getAttribute("x") %>|<%= m.getAttribute("y") %>|<%= session.getAttribute("y") %>|<%= m %>
