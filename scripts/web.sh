#!/usr/bin/env bash
# Levanta la aplicacion web en Jetty (http://127.0.0.1:8080/peldaria/), tras traer la fuente.
set -euo pipefail
cd "$(dirname "$0")/.."
bash scripts/font.sh
exec mvn -B jetty:run "$@"
