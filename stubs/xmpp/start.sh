#!/usr/bin/env bash
# Starts the stand-in for the app's chat server (see prosody.cfg.lua): Debian's Prosody as the
# prosody user on 127.0.0.1:15222, host xapp.test, and creates the test users
# alice/alicepw, bob/bobpw, carol/carolpw, dave/davepw. Safe to run again.
set -euo pipefail
CFG="$(cd "$(dirname "$0")" && pwd)/prosody.cfg.lua"
DIR=/tmp/xface2-prosody
mkdir -p "$DIR/data"
chown -R prosody:prosody "$DIR"
for u in alice bob carol dave; do
    runuser -u prosody -- prosodyctl --config "$CFG" register "$u" xapp.test "${u}pw"
done
if ! (exec 3<>/dev/tcp/127.0.0.1/15222) 2>/dev/null; then
    runuser -u prosody -- prosody --config "$CFG" -F >>"$DIR/stdout.log" 2>&1 &
    for i in $(seq 1 50); do
        (exec 3<>/dev/tcp/127.0.0.1/15222) 2>/dev/null && break
        sleep 0.2
    done
fi
(exec 3<>/dev/tcp/127.0.0.1/15222) 2>/dev/null || { echo "prosody did not start, see $DIR/*.log" >&2; exit 1; }
echo "prosody listening on 127.0.0.1:15222 (xapp.test)"
