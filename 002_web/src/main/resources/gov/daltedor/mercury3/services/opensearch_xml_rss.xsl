<?xml version="1.0" encoding="UTF-8"?>
<!-- Solr's XML answer as an OpenSearch RSS document. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:opensearch="http://a9.com/-/spec/opensearch/1.1/">
  <xsl:output method="xml" encoding="UTF-8" indent="yes"/>

  <xsl:template match="/response">
    <rss version="2.0">
      <channel>
        <title>Mercury search results</title>
        <link>/searchobjects</link>
        <description>Metadata records that match the query</description>
        <opensearch:totalResults><xsl:value-of select="result/@numFound"/></opensearch:totalResults>
        <opensearch:startIndex><xsl:value-of select="result/@start"/></opensearch:startIndex>
        <opensearch:itemsPerPage><xsl:value-of select="lst[@name='responseHeader']/lst[@name='params']/str[@name='rows']"/></opensearch:itemsPerPage>
        <xsl:for-each select="result/doc">
          <item>
            <guid isPermaLink="false"><xsl:value-of select="str[@name='id']"/></guid>
            <title><xsl:value-of select="str[@name='title']"/></title>
            <description><xsl:value-of select="str[@name='abstract']"/></description>
            <beginDate><xsl:value-of select="date[@name='beginDate']"/></beginDate>
            <endDate><xsl:value-of select="date[@name='endDate']"/></endDate>
          </item>
        </xsl:for-each>
      </channel>
    </rss>
  </xsl:template>
</xsl:stylesheet>
