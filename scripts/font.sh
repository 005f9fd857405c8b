#!/usr/bin/env bash
# Trae la fuente Code 39 que usa UGenCodBar (context-param font_codigo_barras de web.xml):
# el WOFF del paquete npm @fontsource/libre-barcode-39, pasado a TrueType con fontTools
# (python3-fonttools de Debian) y estrechado a 0.375 em por caracter, los 18 px a 48 pt que
# UGenCodBar da a cada uno. Deja fonts/LibreBarcode39-Regular.ttf; si ya esta estrecha, no hace nada.
set -euo pipefail
cd "$(dirname "$0")/.."
TTF=fonts/LibreBarcode39-Regular.ttf
instalar() {
    [ -n "${UPDATED:-}" ] || { apt-get update -qq; UPDATED=1; }
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq "$1" >/dev/null
}
/usr/bin/python3 -c 'import fontTools' 2>/dev/null || instalar python3-fonttools
[ -s "$TTF" ] && /usr/bin/python3 -c 'import sys; from fontTools.ttLib import TTFont
f = TTFont(sys.argv[1]); sys.exit(f["hmtx"][f.getBestCmap()[42]][0] * 8 != f["head"].unitsPerEm * 3)' "$TTF" \
    && exit 0
command -v npm >/dev/null || instalar npm
TMP=$(mktemp -d)
trap 'rm -rf "$TMP"' EXIT
(cd "$TMP" && npm pack --silent @fontsource/libre-barcode-39@5.3.0 >/dev/null && tar xzf ./*.tgz)
mkdir -p fonts
# Cada glifo, con sus componentes descompuestos, se angosta por un mismo factor: el de '*' queda
# en 0.375 em; barras y espacios conservan la proporcion ancho/angosto de Code 39.
/usr/bin/python3 - "$TMP/package/files/libre-barcode-39-latin-400-normal.woff" "$TMP/font.ttf" <<'EOF'
import sys
from fontTools.ttLib import TTFont
from fontTools.pens.recordingPen import DecomposingRecordingPen
from fontTools.pens.transformPen import TransformPen
from fontTools.pens.ttGlyphPen import TTGlyphPen
f = TTFont(sys.argv[1])
f.flavor = None
hmtx, glyf, glifos = f["hmtx"], f["glyf"], f.getGlyphSet()
sx = 0.375 * f["head"].unitsPerEm / hmtx[f.getBestCmap()[ord("*")]][0]
nuevos = {}
for nombre in f.getGlyphOrder():
    rec = DecomposingRecordingPen(glifos)
    glifos[nombre].draw(rec)
    pen = TTGlyphPen(None)
    rec.replay(TransformPen(pen, (sx, 0, 0, 1, 0, 0)))
    nuevos[nombre] = pen.glyph()
for nombre, glifo in nuevos.items():
    glyf[nombre] = glifo
    glifo.recalcBounds(glyf)
    hmtx[nombre] = (round(hmtx[nombre][0] * sx), getattr(glifo, "xMin", 0))
f.save(sys.argv[2])
EOF
mv "$TMP/font.ttf" "$TTF"
