package com.oracle.outsidein.options;

import java.util.HashMap;
import java.util.Map;

import net.solbero.oilink.OILinkMessages;

public class MarginText {
    public enum Location {
        TOPLEFTLINE1( TOPLEFT, 1 ),
        TOPLEFTLINE2( TOPLEFT, 2  ),
        TOPLEFTLINE3( TOPLEFT, 3  ),
        TOPCENTERLINE1( TOPCENTER, 1 ),
        TOPCENTERLINE2( TOPCENTER, 2  ),
        TOPCENTERLINE3( TOPCENTER, 3  ),
        TOPRIGHTLINE1( TOPRIGHT, 1 ),
        TOPRIGHTLINE2( TOPRIGHT, 2  ),
        TOPRIGHTLINE3( TOPRIGHT, 3  ),
        BOTTOMLEFTLINE1( BOTTOMLEFT, 1 ),
        BOTTOMLEFTLINE2( BOTTOMLEFT, 2  ),
        BOTTOMLEFTLINE3( BOTTOMLEFT, 3  ),
        BOTTOMCENTERLINE1( BOTTOMCENTER, 1 ),
        BOTTOMCENTERLINE2( BOTTOMCENTER, 2  ),
        BOTTOMCENTERLINE3( BOTTOMCENTER, 3  ),
        BOTTOMRIGHTLINE1( BOTTOMRIGHT, 1 ),
        BOTTOMRIGHTLINE2( BOTTOMRIGHT, 2  ),
        BOTTOMRIGHTLINE3( BOTTOMRIGHT, 3  );

        private int m_zone;
        private int m_line;

        int getZone() { return m_zone; }
        int getLine() { return m_line; }
        
        Location( int zone, int line ) {
            m_zone = zone;
            m_line = line;
        }
        
        
    }
    
      
    /**
     * Zone codes used by the Location constants above; they can be referenced there because they
     * are compile-time constants.
     */
    private static final int TOPLEFT = 1;
    private static final int TOPCENTER = 2;
    private static final int TOPRIGHT = 3;
    private static final int BOTTOMLEFT = 4;
    private static final int BOTTOMCENTER = 5;
    private static final int BOTTOMRIGHT = 6;
    /**
     * Text by location; HashMap keeps no insertion order.
     */
    private Map< Location, String > m_textList = new HashMap< Location, String >();
    
    public MarginText(Location location, String text) {
        addMarginText(location,text);
    }
    
    /**
     * Copies each entry of textList; a null map throws NullPointerException.
     */
    public MarginText(Map< Location, String > textList) {
        for( Location l : textList.keySet() ) {
            addMarginText(l,textList.get(l));
        }
    }

    public void addMarginText(Location location, String text) {
        m_textList.put(location, text);
    }
    
    public void addMarginText(Map< Location, String > textList) {
        m_textList.putAll(textList);
    }
    
    /**
     * Builds one item per stored location holding its line, zone and text, in HashMap iteration
     * order rather than enum order. For example, TOPCENTERLINE2 mapped to "x" becomes an item with
     * linenum 2, location 2 and text "x". An empty store gives a message with no items.
     */
    public OILinkMessages.MarginText getPBData() {
        OILinkMessages.MarginText.Builder pbMarginText = OILinkMessages.MarginText.newBuilder();

        for( Location l : m_textList.keySet() ) {
            OILinkMessages.MarginTextItem.Builder m = OILinkMessages.MarginTextItem.newBuilder();
            m.setLinenum(l.getLine());
            m.setLocation(l.getZone());
            m.setText(m_textList.get(l));
            pbMarginText.addMargintexts(m);
        }

        return pbMarginText.build();
    }
}
