/*
 * Renders a JDBC ResultSet as text, either as an HTML table or as lines of values joined by a
 * caller-chosen separator. The header methods read only column labels from the metadata. The body
 * methods move the cursor forward with next() until it is exhausted, so each body method consumes
 * a given ResultSet once, and a header must come from metadata rather than from rows.
 */
package peldaria.framework.util;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.struts.util.ResponseUtils;

public class USql {
    /**
     * Java evaluates the concatenation left to right, so the header labels are read before the
     * body moves the cursor through every row.
     */
    public static String getHTMLResults(ResultSet rs) throws SQLException {
        return "<table border=\"1\" cellspace=\"1\">\n"+getHtmlHeader(rs)+getHtmlBody(rs)+"</table>";
    }
    
    public static String getHtmlBody(ResultSet rs) throws SQLException {
        StringBuffer out = new StringBuffer(512);
        while (rs.next()) {
            out.append("<tr>\n");
            for (int j = 1; j <= rs.getMetaData().getColumnCount(); j++)
                out.append("\t<td>"+ResponseUtils.filter(rs.getString(j))+"</td>\n");
            out.append("</tr>\n");
        }
        return out.toString();
        
    }
    public static String getHtmlHeader(ResultSet rs) throws SQLException {
        StringBuffer out = new StringBuffer(500);
        int cantcolumn = rs.getMetaData().getColumnCount();
        out.append("<tr>\n");
        for (int j = 1; j <= cantcolumn; j++)
            out.append("\t<td>"+rs.getMetaData().getColumnLabel(j)+"</td>\n");
        out.append("</tr>\n");
        return out.toString();
    }
    public static String getHeaderSeparatedBy(ResultSet rs, String sepchar) throws SQLException {
        StringBuffer out = new StringBuffer(500);
        int cantcolumn = rs.getMetaData().getColumnCount();
        // The separator goes only between labels, so labels A and B with ";" give "A;B" followed
        // by a newline.
        for (int j = 1; j <= cantcolumn; j++) {
            out.append(rs.getMetaData().getColumnLabel(j));
            if (j != rs.getMetaData().getColumnCount())
                out.append(sepchar);
        }
        out.append("\n");
        return out.toString();
    }
    public static String getBodySeparatedBy(ResultSet rs, String sepchar) throws SQLException  {
        StringBuffer out = new StringBuffer(512);
        while (rs.next()) {
            for (int j = 1; j <= rs.getMetaData().getColumnCount(); j++) {
                out.append(rs.getString(j));
                if (j != rs.getMetaData().getColumnCount())
                    out.append(sepchar);
            }
            out.append("\n");
        }
        return out.toString();
        
    }

}
