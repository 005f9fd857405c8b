#!/usr/bin/env bash
# Project database: installs Debian's mariadb-server when missing, starts it on this machine
# (127.0.0.1:3306 and its socket), creates the JDBC user and (re)loads
# src/main/resources/db/schema.sql, which drops and recreates databases `global` and `cer`.
# Run as root; safe to run again. User and password: PELDARIA_DB_USER / PELDARIA_DB_PASSWORD
# (default peldaria / peldaria, as pom.xml's test URLs).
set -euo pipefail
cd "$(dirname "$0")/.."

DB_USER="${PELDARIA_DB_USER:-peldaria}"
DB_PASS="${PELDARIA_DB_PASSWORD:-peldaria}"
FILES_DIR=/var/lib/mysql-files   # secure_file_priv: LOAD DATA INFILE reads files from here

if [ ! -x /usr/sbin/mariadbd ]; then
  export DEBIAN_FRONTEND=noninteractive
  apt-get update
  apt-get install -y --no-install-recommends mariadb-server mariadb-client
fi

mkdir -p "$FILES_DIR" /run/mysqld
chown mysql:mysql "$FILES_DIR" /run/mysqld
cat > /etc/mysql/mariadb.conf.d/90-peldaria.cnf <<EOF
[mysqld]
bind-address           = 127.0.0.1
port                   = 3306
lower_case_table_names = 0
secure_file_priv       = $FILES_DIR
local_infile           = 1
EOF

up() { mariadb-admin --silent ping >/dev/null 2>&1; }

# A server started before this config was written does not have it: restart it.
if up && [ "$(mariadb -N -e 'SELECT @@secure_file_priv')" != "$FILES_DIR/" ]; then
  mariadb-admin shutdown
fi
if ! up; then
  setsid mysqld_safe </dev/null >/var/log/peldaria-mariadb.log 2>&1 &
  for _ in $(seq 60); do up && break; sleep 1; done
  up || { echo "MariaDB did not start; see /var/log/peldaria-mariadb.log" >&2; exit 1; }
fi

mariadb < src/main/resources/db/schema.sql
mariadb <<EOF
CREATE USER IF NOT EXISTS '$DB_USER'@'localhost' IDENTIFIED BY '$DB_PASS';
CREATE USER IF NOT EXISTS '$DB_USER'@'127.0.0.1' IDENTIFIED BY '$DB_PASS';
ALTER USER '$DB_USER'@'localhost' IDENTIFIED BY '$DB_PASS';
ALTER USER '$DB_USER'@'127.0.0.1' IDENTIFIED BY '$DB_PASS';
GRANT ALL PRIVILEGES ON global.* TO '$DB_USER'@'localhost', '$DB_USER'@'127.0.0.1';
GRANT ALL PRIVILEGES ON cer.* TO '$DB_USER'@'localhost', '$DB_USER'@'127.0.0.1';
GRANT FILE ON *.* TO '$DB_USER'@'localhost', '$DB_USER'@'127.0.0.1';
EOF
echo "MariaDB ready: databases global and cer, user $DB_USER, files for LOAD DATA in $FILES_DIR"
