<?xml version="1.0" encoding="UTF-8"?>
<!-- A feed stylesheet outside the services folder, which SolrSearcher must refuse. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:template match="/">outside</xsl:template>
</xsl:stylesheet>
