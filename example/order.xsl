<?xml version="1.0"?>
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
	<xsl:template match="/order">
		<total order="{@id}" items="{count(item)}"><xsl:value-of select="sum(item/@price)"/></total>
	</xsl:template>
</xsl:stylesheet>
