#!/usr/bin/env bash
# Starts the app in its host (Robolectric) with the gateway stand-in: bash tools/start.sh [pax|mobiwire|phone]
# Then type commands, one a line: screen, type <id> <text>, click <id>, tap <text>, row <id> <n>, back, quit.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/host.classpath -Dmdep.includeScope=test >&2
mkdir -p target/cards
exec java -Ddevice="${1:-pax}" -Djava.library.path=target/native -Drobolectric.usePreinstrumentedJars=false \
  -Dstubs.card.file=target/cards/card.txt -Dstubs.gascard.file=target/cards/gascard.txt \
  -cp "target/test-classes:target/classes:$(cat target/host.classpath)" com.mivotra.newapp.PosHost
