<?xml version="1.0" encoding="UTF-8"?>
<!-- The "common" feed: Solr's XML answer as an RSS 2.0 channel of the result documents. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="xml" encoding="UTF-8" indent="yes"/>

  <xsl:template match="/response">
    <rss version="2.0">
      <channel>
        <title>Mercury search results</title>
        <link>/searchobjects</link>
        <description><xsl:value-of select="result/@numFound"/> records found</description>
        <xsl:for-each select="result/doc">
          <item>
            <title><xsl:value-of select="str[@name='title']"/></title>
            <guid isPermaLink="false"><xsl:value-of select="str[@name='id']"/></guid>
            <description><xsl:value-of select="str[@name='abstract']"/></description>
            <xsl:for-each select="arr[@name='keyword']/str">
              <category><xsl:value-of select="."/></category>
            </xsl:for-each>
          </item>
        </xsl:for-each>
      </channel>
    </rss>
  </xsl:template>
</xsl:stylesheet>
