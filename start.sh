#!/usr/bin/env bash
# The README's start command: serves the stand-in movies API (stubs/api) on 127.0.0.1:8765, then
# launches the app's launcher activity under Robolectric with Api pointed at it (-Dapi).
# Extra arguments go to Maven, e.g. -Dsearch=night to type into the search field.
set -eu
cd "$(dirname "$0")"
python3 -m http.server 8765 --bind 127.0.0.1 --directory stubs/api >/dev/null 2>&1 &
server=$!
trap 'kill $server' EXIT
mvn -B -q test -Pstart -Dapi=http://127.0.0.1:8765 "$@"
