#!/usr/bin/env bash
# Stops the Solr that start.sh started.
cd "$(dirname "$0")"
if [ -f solr.pid ]; then
  kill "$(cat solr.pid)" 2>/dev/null
  rm -f solr.pid
fi
