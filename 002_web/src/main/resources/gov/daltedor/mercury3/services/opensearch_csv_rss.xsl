<?xml version="1.0" encoding="UTF-8"?>
<!-- Solr's XML answer as CSV: a header row, then one row for each record. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:include href="escape.xsl"/>
  <xsl:output method="text" encoding="UTF-8"/>

  <xsl:template match="/response">
    <xsl:text>id,title,abstract,beginDate,endDate&#10;</xsl:text>
    <xsl:for-each select="result/doc">
      <xsl:call-template name="field"><xsl:with-param name="text" select="str[@name='id']"/></xsl:call-template>,<xsl:call-template name="field"><xsl:with-param name="text" select="str[@name='title']"/></xsl:call-template>,<xsl:call-template name="field"><xsl:with-param name="text" select="str[@name='abstract']"/></xsl:call-template>,<xsl:call-template name="field"><xsl:with-param name="text" select="date[@name='beginDate']"/></xsl:call-template>,<xsl:call-template name="field"><xsl:with-param name="text" select="date[@name='endDate']"/></xsl:call-template>
      <xsl:text>&#10;</xsl:text>
    </xsl:for-each>
  </xsl:template>

  <!-- A CSV field: quoted, with each quote doubled. -->
  <xsl:template name="field">
    <xsl:param name="text"/>
    <xsl:text>"</xsl:text>
    <xsl:call-template name="replace">
      <xsl:with-param name="text" select="string($text)"/>
      <xsl:with-param name="from" select="'&quot;'"/>
      <xsl:with-param name="to" select="'&quot;&quot;'"/>
    </xsl:call-template>
    <xsl:text>"</xsl:text>
  </xsl:template>
</xsl:stylesheet>
