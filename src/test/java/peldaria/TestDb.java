package peldaria;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * JDBC connections for tests, to the project's MariaDB (started and loaded by scripts/db.sh).
 * System properties (set by pom.xml, surefire systemPropertyVariables; -D overrides them):
 * <ul>
 * <li>peldaria.db.global.url: JDBC URL of database global (user and password in the URL)</li>
 * <li>peldaria.db.cer.url: JDBC URL of database cer</li>
 * <li>peldaria.db.files: the server's secure_file_priv folder, where LOAD DATA INFILE reads</li>
 * </ul>
 * TestDb.global() and TestDb.cer() open a new connection (auto-commit on); the caller closes it.
 */
public final class TestDb {

    public static final String GLOBAL_URL = System.getProperty("peldaria.db.global.url",
            "jdbc:mysql://127.0.0.1:3306/global?user=peldaria&password=peldaria&zeroDateTimeBehavior=convertToNull&useSSL=false");
    public static final String CER_URL = System.getProperty("peldaria.db.cer.url",
            "jdbc:mysql://127.0.0.1:3306/cer?user=peldaria&password=peldaria&zeroDateTimeBehavior=convertToNull&useSSL=false");
    public static final String FILES = System.getProperty("peldaria.db.files", "/var/lib/mysql-files");

    private TestDb() {
    }

    public static Connection global() throws SQLException {
        return DriverManager.getConnection(GLOBAL_URL);
    }

    public static Connection cer() throws SQLException {
        return DriverManager.getConnection(CER_URL);
    }
}
