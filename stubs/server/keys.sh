#!/bin/sh
# Run by Maven in generate-test-resources: makes target/shop-server.p12, one key pair whose certificate names
# every host in stubs/server/hosts. It is the stand-in server's key store and the tests' trust store.
set -e
K=target/shop-server.p12
if [ -f "$K" ] && [ "$K" -nt stubs/server/hosts ]; then exit 0; fi
rm -f "$K"
SAN=$(awk '!/^#/ { for (i = 2; i <= NF; i++) printf "%sdns:%s", (n++ ? "," : ""), $i }' stubs/server/hosts)
keytool -genkeypair -noprompt -keystore "$K" -storetype PKCS12 -storepass changeit -alias shop -keyalg RSA \
  -keysize 2048 -validity 3650 -dname CN=shop.example -ext "SAN=$SAN"
