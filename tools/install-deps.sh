#!/usr/bin/env bash
# Installs the Debian packages the build needs (aapt v1, the API-29 framework-res.apk, unzip, gcc) where missing.
set -euo pipefail
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ] \
   || ! command -v unzip >/dev/null || ! command -v gcc >/dev/null; then
  apt-get update
  DEBIAN_FRONTEND=noninteractive apt-get install -y --no-install-recommends aapt android-framework-res unzip gcc libc6-dev
fi
