<%@ taglib uri="http://peldaria/taglib/html" prefix="c" %>
<jsp:useBean id="f" class="java.util.HashMap"/>
<%
  session.setAttribute("tobarcode", new String[] {"1234", "ABC"});
  session.setAttribute("cReadOnly", request.getParameter("ro"));
  f.put("sexo", "F");
  f.put("obs", "a<b");
%>
<img src="codbar?p=1">
<% String[][] ops = {{"M", "Masculino"}, {"F", ""}};
   for (int i = 0; i < ops.length; i++) { %>
[<c:radio name="f" property="sexo" value="<%= ops[i][0] %>" crequired="<%= i == 0 %>"><%= ops[i][1] %></c:radio>]
<% } %>
[<c:radio name="f" property="sexo" value="F" creadonly="false"/>]
[<c:textarea name="f" property="obs" crequired="true"/>]
[<c:textarea name="f" property="obs"/>]
[<c:submit value="Grabar"/>]
