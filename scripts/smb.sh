#!/usr/bin/env bash
# Samba (Debian) para UGetSMBFile: smbd solo en 127.0.0.1, SMB1/NT1 permitido (jcifs 1.3.17),
# recurso "peldaria" de invitado sobre /tmp/peldaria-smb/share. Se puede correr otra vez.
set -euo pipefail
DIR=/tmp/peldaria-smb
if ! command -v smbd >/dev/null; then
    # que la instalacion no arranque smbd/nmbd del sistema en todas las interfaces
    [ -e /usr/sbin/policy-rc.d ] || { printf '#!/bin/sh\nexit 101\n' > /usr/sbin/policy-rc.d; chmod +x /usr/sbin/policy-rc.d; quitar=1; }
    apt-get update -q
    DEBIAN_FRONTEND=noninteractive apt-get install -y -q --no-install-recommends samba
    [ -z "${quitar:-}" ] || rm -f /usr/sbin/policy-rc.d
fi
mkdir -p "$DIR"/share "$DIR"/var
chmod 755 "$DIR" "$DIR"/share
cat > "$DIR"/smb.conf <<CONF
[global]
   interfaces = 127.0.0.1
   bind interfaces only = yes
   disable netbios = yes
   server role = standalone server
   server min protocol = NT1
   map to guest = Bad User
   guest account = nobody
   load printers = no
   printing = bsd
   printcap name = /dev/null
   disable spoolss = yes
   pid directory = $DIR/var
   lock directory = $DIR/var
   state directory = $DIR/var
   cache directory = $DIR/var
   private dir = $DIR/var
   ncalrpc dir = $DIR/var/ncalrpc
   log file = $DIR/var/log.smbd
[peldaria]
   path = $DIR/share
   guest ok = yes
   read only = yes
CONF
echo "hola desde samba" > "$DIR"/share/hola.txt
if [ -f "$DIR"/var/smbd.pid ] && kill -0 "$(cat "$DIR"/var/smbd.pid)" 2>/dev/null; then
    echo "smbd ya corre (pid $(cat "$DIR"/var/smbd.pid))"
else
    smbd -D -s "$DIR"/smb.conf
    for i in $(seq 20); do (: </dev/tcp/127.0.0.1/445) 2>/dev/null && break; sleep 0.5; done
    (: </dev/tcp/127.0.0.1/445) 2>/dev/null || { cat "$DIR"/var/log.smbd >&2; exit 1; }
    echo "smbd escucha en 127.0.0.1:445, recurso //127.0.0.1/peldaria = $DIR/share"
fi
