/*
 * A serializable file record whose reference id, name, content, URL and checksum are handed
 * unchanged to AbstractTransformedFiles's constructor.
 */
package gov.daltedor.mercury3.services;

import java.io.Serializable;

public class TransformedFiles extends AbstractTransformedFiles implements Serializable {
	public TransformedFiles() { super(); }

	public TransformedFiles(Integer fileRefId, String fileName, String fileContent, String fileUrl, String cksum) {
		super(fileRefId, fileName, fileContent, fileUrl, cksum);
	}
}
