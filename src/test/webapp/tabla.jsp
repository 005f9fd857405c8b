<%@ page import="peldaria.framework.displayTag.displayTable.DisplayTableParamsKeeper" %><%
  DisplayTableParamsKeeper k = new DisplayTableParamsKeeper("lista", request);
%><%= request.getParameter("keep") != null ? k.keepAll() + "|" : "" %><%= k.getAll() %>
