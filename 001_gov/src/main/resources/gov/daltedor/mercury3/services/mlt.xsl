<?xml version="1.0" encoding="UTF-8"?>
<!-- The moreLikeThis lists of Solr's XML answer: for each result document, the documents like it. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="xml" encoding="UTF-8" indent="yes"/>

  <xsl:template match="/response">
    <moreLikeThis>
      <xsl:for-each select="lst[@name='moreLikeThis']/result">
        <similar to="{@name}" numFound="{@numFound}">
          <xsl:for-each select="doc">
            <record id="{str[@name='id']}"><xsl:value-of select="str[@name='title']"/></record>
          </xsl:for-each>
        </similar>
      </xsl:for-each>
    </moreLikeThis>
  </xsl:template>
</xsl:stylesheet>
