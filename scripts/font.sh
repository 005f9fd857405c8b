#!/usr/bin/env bash
# Trae la fuente Code 39 que usa UGenCodBar (context-param font_codigo_barras de web.xml):
# el WOFF del paquete npm @fontsource/libre-barcode-39, pasado a TrueType con woff2sfnt
# (paquete woff-tools de Debian). Deja fonts/LibreBarcode39-Regular.ttf; si ya esta, no hace nada.
set -euo pipefail
cd "$(dirname "$0")/.."
TTF=fonts/LibreBarcode39-Regular.ttf
[ -s "$TTF" ] && exit 0
for PKG in woff-tools:woff2sfnt npm:npm; do
    if ! command -v "${PKG#*:}" >/dev/null; then
        [ -n "${UPDATED:-}" ] || { apt-get update -qq; UPDATED=1; }
        DEBIAN_FRONTEND=noninteractive apt-get install -y -qq "${PKG%%:*}" >/dev/null
    fi
done
TMP=$(mktemp -d)
trap 'rm -rf "$TMP"' EXIT
(cd "$TMP" && npm pack --silent @fontsource/libre-barcode-39@5.3.0 >/dev/null && tar xzf ./*.tgz)
mkdir -p fonts
woff2sfnt "$TMP/package/files/libre-barcode-39-latin-400-normal.woff" > "$TMP/font.ttf"
mv "$TMP/font.ttf" "$TTF"
