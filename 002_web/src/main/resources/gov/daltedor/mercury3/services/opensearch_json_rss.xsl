<?xml version="1.0" encoding="UTF-8"?>
<!-- Solr's XML answer as a JSON document with the OpenSearch counts and the records. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:include href="escape.xsl"/>
  <xsl:output method="text" encoding="UTF-8"/>

  <xsl:template match="/response">
    <xsl:text>{"totalResults":</xsl:text><xsl:value-of select="result/@numFound"/>
    <xsl:text>,"startIndex":</xsl:text><xsl:value-of select="result/@start"/>
    <xsl:text>,"itemsPerPage":</xsl:text><xsl:value-of select="lst[@name='responseHeader']/lst[@name='params']/str[@name='rows']"/>
    <xsl:text>,"items":[</xsl:text>
    <xsl:for-each select="result/doc">
      <xsl:if test="position() &gt; 1">,</xsl:if>
      <xsl:text>{"id":</xsl:text><xsl:call-template name="string"><xsl:with-param name="text" select="str[@name='id']"/></xsl:call-template>
      <xsl:text>,"title":</xsl:text><xsl:call-template name="string"><xsl:with-param name="text" select="str[@name='title']"/></xsl:call-template>
      <xsl:text>,"abstract":</xsl:text><xsl:call-template name="string"><xsl:with-param name="text" select="str[@name='abstract']"/></xsl:call-template>
      <xsl:text>,"beginDate":</xsl:text><xsl:call-template name="string"><xsl:with-param name="text" select="date[@name='beginDate']"/></xsl:call-template>
      <xsl:text>,"endDate":</xsl:text><xsl:call-template name="string"><xsl:with-param name="text" select="date[@name='endDate']"/></xsl:call-template>
      <xsl:text>}</xsl:text>
    </xsl:for-each>
    <xsl:text>]}</xsl:text>
  </xsl:template>

  <!-- A JSON string: backslash, quote, tab, line feed and carriage return escaped. -->
  <xsl:template name="string">
    <xsl:param name="text"/>
    <xsl:variable name="s1"><xsl:call-template name="replace"><xsl:with-param name="text" select="string($text)"/><xsl:with-param name="from" select="'\'"/><xsl:with-param name="to" select="'\\'"/></xsl:call-template></xsl:variable>
    <xsl:variable name="s2"><xsl:call-template name="replace"><xsl:with-param name="text" select="$s1"/><xsl:with-param name="from" select="'&quot;'"/><xsl:with-param name="to" select="'\&quot;'"/></xsl:call-template></xsl:variable>
    <xsl:variable name="s3"><xsl:call-template name="replace"><xsl:with-param name="text" select="$s2"/><xsl:with-param name="from" select="'&#9;'"/><xsl:with-param name="to" select="'\t'"/></xsl:call-template></xsl:variable>
    <xsl:variable name="s4"><xsl:call-template name="replace"><xsl:with-param name="text" select="$s3"/><xsl:with-param name="from" select="'&#10;'"/><xsl:with-param name="to" select="'\n'"/></xsl:call-template></xsl:variable>
    <xsl:variable name="s5"><xsl:call-template name="replace"><xsl:with-param name="text" select="$s4"/><xsl:with-param name="from" select="'&#13;'"/><xsl:with-param name="to" select="'\r'"/></xsl:call-template></xsl:variable>
    <xsl:value-of select="concat('&quot;', $s5, '&quot;')"/>
  </xsl:template>
</xsl:stylesheet>
