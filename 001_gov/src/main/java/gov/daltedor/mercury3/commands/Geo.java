/*
 * Parses a comma-separated bounding box into four float coordinates, each 0 until set.
 */
package gov.daltedor.mercury3.commands;

import java.util.regex.Pattern;

public class Geo {
    private float northBoundCoord;
    private float southBoundCoord;
    private float eastBoundCoord;
    private float westBoundCoord;


    /**
     * Order is north, west, south, east: "45,-120,40,-110" gives north 45 and west -120. Returns
     * false for a wrong count or a bad number; values parsed before a failing one stay set.
     */
    public boolean setbounds(String bounds) {
		Pattern p = Pattern.compile(",");
		String[] boundsArray = p.split(bounds);
		if (boundsArray.length != 4) {
			// invalid
			return false;
		}
		
		try {
			northBoundCoord = new Float(boundsArray[0]);
			westBoundCoord = new Float(boundsArray[1]);
			southBoundCoord = new Float(boundsArray[2]);
			eastBoundCoord = new Float(boundsArray[3]);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
        
    	return true;
    }

	public float getEastBoundCoord() {
		return eastBoundCoord;
	}

	public float getNorthBoundCoord() {
		return northBoundCoord;
	}

	public float getSouthBoundCoord() {
		return southBoundCoord;
	}

	public float getWestBoundCoord() {
		return westBoundCoord;
	}
}
