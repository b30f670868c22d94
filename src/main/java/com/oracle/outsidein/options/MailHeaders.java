/*
 * Holds the settings for which mail headers are shown or hidden for each kind of mail item, on top
 * of a baseline choice. Standard headers are enum values kept in per-type lists. Custom headers
 * are free-text names: visible ones are mapped to a value, and hidden ones are kept as a plain
 * list of names. The four maps start null and are created only by the first include or exclude
 * call that needs them, so code reading them through the package getters must handle null. Each
 * include and exclude call returns this so calls can be chained, and the package-private copy
 * constructor gives an independent deep copy.
 */
package com.oracle.outsidein.options;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class MailHeaders {
    /**
     * Baseline header choice; each constant carries its numeric code in value, from 0x00 to 0x02.
     */
    public enum BaselineValue {
        ALL(0x00), STANDARD(0x01), NONE(0x02);
        final long value;
        BaselineValue(long val) { this.value = val; }

    }

    /**
     * Standard header identifiers, each carrying its own numeric code in value; the codes run
     * consecutively from TO (79466) to UNKNOWN (79656).
     */
    public enum MailHeaderValue {
        TO( 79466L ),
        CC( 79467L ),
        BCC( 79468L ),
        SUBJECT( 79469L ),
        MSGFLAG( 79470L ),
        FLAGSTS( 79471L ),
        EXPIRES( 79472L ),
        CATEGORIES( 79473L ),
        IMPORTANCE( 79474L ),
        SENSITIVITY( 79475L ),
        LOCATION( 79476L ),
        FULLNAME( 79477L ),
        JOBTITLE( 79478L ),
        COMPANY( 79479L ),
        EMAIL( 79480L ),
        WEBPAGE( 79481L ),
        WORKPHONE( 79482L ),
        HOMEPHONE( 79483L ),
        FROM( 79484L ),
        ATTACHMENT( 79485L ),
        RTFBODY( 79486L ),
        RECEIVED( 79487L ),
        SIZE( 79488L ),
        LASTMODIFIED( 79489L ),
        NEWSGROUPS( 79490L ),
        SUBMITTIME( 79491L ),
        CCME( 79492L ),
        ALTERNATE_RECIPIENT_ALLOWED( 79493L ),
        CLIENT_SUBMIT_TIME( 79494L ),
        CREATION_TIME( 79495L ),
        CONVERSATION_INDEX( 79496L ),
        CONVERSATION_TOPIC( 79497L ),
        MESSAGE_SUBMISSION_ID( 79498L ),
        MESSAGE_CLASS( 79499L ),
        ORIGINATOR_DELIVERY_REPORT_REQUESTED( 79500L ),
        READ_RECEIPT_REQUESTED( 79501L ),
        RCVD_REPRESENTING_ADDRTYPE( 79502L ),
        RCVD_REPRESENTING_EMAIL_ADDRESS( 79503L ),
        RCVD_REPRESENTING_ENTRYID( 79504L ),
        RCVD_REPRESENTING_NAME( 79505L ),
        RCVD_REPRESENTING_SEARCH_KEY( 79506L ),
        RECEIVED_BY_ADDRTYPE( 79507L ),
        RECEIVED_BY_EMAIL_ADDRESS( 79508L ),
        RECEIVED_BY_ENTRYID( 79509L ),
        RECEIVED_BY_NAME( 79510L ),
        RECEIVED_BY_SEARCH_KEY( 79511L ),
        RTF_IN_SYNC( 79512L ),
        RTF_SYNC_BODY_COUNT( 79513L ),
        RTF_SYNC_BODY_CRC( 79514L ),
        RTF_SYNC_BODY_TAG( 79515L ),
        RTF_SYNC_PREFIX_COUNT( 79516L ),
        RTF_SYNC_TRAILING_COUNT( 79517L ),
        SEARCH_KEY( 79518L ),
        SENDER_ADDRTYPE( 79519L ),
        SENDER_EMAIL_ADDRESS( 79520L ),
        SENDER_ENTRYID( 79521L ),
        SENDER_NAME( 79522L ),
        SENDER_SEARCH_KEY( 79523L ),
        SENT_REPRESENTING_ADDRTYPE( 79524L ),
        SENT_REPRESENTING_EMAIL_ADDRESS( 79525L ),
        SENT_REPRESENTING_ENTRYID( 79526L ),
        SENT_REPRESENTING_SEARCH_KEY( 79527L ),
        TRANSPORT_MESSAGE_HEADERS( 79528L ),
        PRIORITY( 79529L ),
        AUTO_FORWARDED( 79530L ),
        DEFERRED_DELIVERY_TIME( 79531L ),
        EXPIRY_TIME( 79532L ),
        LATEST_DELIVERY_TIME( 79533L ),
        RECIPIENT_REASSIGNMENT_PROHIBITED( 79534L ),
        REPLY_TIME( 79535L ),
        REPORT_TAG( 79536L ),
        RESPONSE_REQUESTED( 79537L ),
        REPLY_REQUESTED( 79538L ),
        DELETE_AFTER_SUBMIT( 79539L ),
        MESSAGE_LOCALE_ID( 79540L ),
        CREATOR_NAME( 79541L ),
        CREATOR_ENTRYID( 79542L ),
        LAST_MODIFIER_NAME( 79543L ),
        LAST_MODIFIER_ENTRYID( 79544L ),
        INTERNET_ARTICLE_NUMBER( 79545L ),
        NT_SECURITY_DESCRIPTOR( 79546L ),
        TRUST_SENDER( 79547L ),
        INTERNET_MESSAGE_ID( 79548L ),
        ATTR_HIDDEN( 79549L ),
        ATTR_SYSTEM( 79550L ),
        ATTR_READONLY( 79551L ),
        INTERNET_CPID( 79552L ),
        MESSAGE_CODEPAGE( 79553L ),
        SENDER_FLAGS( 79554L ),
        SENT_REPRESENTING_FLAGS( 79555L ),
        RCVD_BY_FLAGS( 79556L ),
        RCVD_REPRESENTING_FLAGS( 79557L ),
        INET_MAIL_OVERRIDE_FORMAT( 79558L ),
        MSG_EDITOR_FORMAT( 79559L ),
        PROFILE_CONNECT_FLAGS( 79560L ),
        SENT_REPRESENTING_NAME( 79561L ),
        ENTRYID( 79562L ),
        NORMALIZED_SUBJECT( 79563L ),
        ATTENDEES( 79564L ),
        REQATTENDEE( 79565L ),
        OPTATTENDEE( 79566L ),
        FILEAS( 79567L ),
        DISPLAYAS( 79568L ),
        TITLE( 79569L ),
        SUFFIX( 79570L ),
        NICKNAME( 79571L ),
        PROFESSION( 79572L ),
        DEPARTMENT( 79573L ),
        OFFICE( 79574L ),
        ANNIVERSARY( 79575L ),
        BIRTHDATE( 79576L ),
        ASSISTANTSNAME( 79577L ),
        SPOUSESNAME( 79578L ),
        MANAGERSNAME( 79579L ),
        BUSINESSADDRESS( 79580L ),
        BUSINESSPHONE( 79581L ),
        HOMEADDRESS( 79582L ),
        OTHERADDRESS( 79583L ),
        MOBILEPHONE( 79584L ),
        BUSINESSFAX( 79585L ),
        IMADDRESS( 79586L ),
        INTERNETFREEBUSYADDR( 79587L ),
        REMINDERTOPIC( 79588L ),
        CONTACTS( 79589L ),
        CALLBACKPHONE( 79590L ),
        FIRST( 79591L ),
        FAMILY( 79592L ),
        TELENUMBER( 79593L ),
        BUSINESSPHONE2( 79594L ),
        RADIOPHONE( 79595L ),
        CARPHONE( 79596L ),
        OTHERPHONE( 79597L ),
        PAGERPHONE( 79598L ),
        OTHERFAX( 79599L ),
        HOMEFAX( 79600L ),
        TELEXPHONE( 79601L ),
        ISDN( 79602L ),
        ASSISTANTPHONE( 79603L ),
        HOMEPHONE2( 79604L ),
        MIDDLE( 79605L ),
        TTYTTDPHONE( 79606L ),
        GENDER( 79607L ),
        PERSONALHOMEPAGE( 79608L ),
        COMPANYPHONE( 79609L ),
        HOMECITY( 79610L ),
        HOMECOUNTRY( 79611L ),
        POSTALCODE( 79612L ),
        HOMESTATE( 79613L ),
        HOMESTREET( 79614L ),
        HOMEPOBOX( 79615L ),
        OTHERCITY( 79616L ),
        OTHERCOUNTRY( 79617L ),
        OTHERPOSTALCODE( 79618L ),
        OTHERSTATE( 79619L ),
        OTHERSTREET( 79620L ),
        OTHERPOBOX( 79621L ),
        BUSINESSSTREET( 79622L ),
        BUSINESSCITY( 79623L ),
        BUSINESSSTATE( 79624L ),
        BUSINESSPOSTALCODE( 79625L ),
        BUSINESSCOUNTRY( 79626L ),
        BUSINESSPOBOX( 79627L ),
        DISPLAYAS2( 79628L ),
        EMAIL2( 79629L ),
        DISPLAYAS3( 79630L ),
        EMAIL3( 79631L ),
        DTSTART( 79632L ),
        DTEND( 79633L ),
        START( 79634L ),
        DURATION( 79635L ),
        ACCUREATTYPE1( 79636L ),
        ENTRY_TYPE( 79637L ),
        STATUS( 79638L ),
        PERCENT_COMPLETE( 79639L ),
        START_DATE( 79640L ),
        DUE_DATE( 79641L ),
        COMPLETED( 79642L ),
        ACTUALWORK( 79643L ),
        TOTAL_WORK( 79644L ),
        OWNER( 79645L ),
        BILLING( 79646L ),
        MILEAGE( 79647L ),
        PROOF_OF_DELIVERY_REQUESTED( 79648L ),
        PROOF_OF_SUBMISSION_REQUESTED( 79649L ),
        IN_REPLY_TO_ID( 79650L ),
        TASK_COMPLETE( 79651L ),
        APPOINTMENT_DURATION( 79652L ),
        /**
         * Declared out of numeric order, with a code above ORGANIZER's, so ordinal() cannot be
         * used to derive value or to sort by code.
         */
        UNKNOWN( 79656L ),
        RECURRENCE_TYPE( 79653L ),
        RECURRENCE_RANGE( 79654L ),
        ORGANIZER( 79655L );
        final long value;

        MailHeaderValue( long val ) { this.value = val; }
    }
    /**
     * Kinds of mail item that every header list is keyed by; each value is a distinct single bit,
     * 0x0001 through 0x0080, not a running sequence like the other enums.
     */
    public enum MailTypeValue {
        EMAIL( 0x0001 ), JOURNAL( 0x0002 ), CONTACT( 0x0004 ), NOTE( 0x0008 ), APPOINTMENT( 0x0010 ), TASK( 0x0020 ), POST( 0x0040 ), DISTROLIST(0x0080 );
        final long value;

        MailTypeValue( long val ) { this.value = val; }
    }

    final static long NONSTANDARD_HEADER_ID_BASE = 0x00L;
    final static long NONSTANDARD_HEADER_ID_TOP = 0x63L;
    /**
     * Derived as TOP minus BASE, 0x63 - 0x00 = 99.
     */
    final static long MAX_NONSTANDARD_HEADERS = ( MailHeaders.NONSTANDARD_HEADER_ID_TOP - MailHeaders.NONSTANDARD_HEADER_ID_BASE );

    /**
     * STANDARD unless a constructor or setBaseline stores another value; null is stored as given.
     */
    private BaselineValue m_Baseline;
    /**
     * Per-type standard headers to show; null until the first includeHeader(mailtype, mailheader),
     * and a list can hold the same header more than once because adds do not check.
     */
    private Map< MailTypeValue, List< MailHeaderValue > > m_visibleStandardHeadersList = null;
    /**
     * Per-type standard headers to hide; null until the first excludeHeader(mailtype, mailheader),
     * and it may hold duplicates.
     */
    private Map< MailTypeValue, List< MailHeaderValue > > m_hiddenStandardHeadersList = null;
    /**
     * Per-type map from custom header name to the value to show; each name appears at most once
     * per type, holding the most recently included value.
     */
    private Map< MailTypeValue, Map< String, String > > m_visibleCustomHeadersList = null;
    /**
     * Per-type custom header names to hide; duplicates are kept in the order added.
     */
    private Map< MailTypeValue, List< String > > m_hiddenCustomHeadersList = null;

    public BaselineValue getBaseline() {
        return m_Baseline;
    }

    public void setBaseline( BaselineValue baseline ) {
        this.m_Baseline = baseline;
    }

    /**
     * Like the other three package getters, returns the live map rather than a copy, or null if
     * nothing was added, so changes made through it alter this object.
     */
    Map< MailTypeValue, List< MailHeaderValue > > getVisibleStandardHeadersList() {
        return m_visibleStandardHeadersList;
    }

    Map< MailTypeValue, List< MailHeaderValue > > getHiddenStandardHeadersList() {
        return m_hiddenStandardHeadersList;
    }

    Map< MailTypeValue, Map< String, String > > getVisibleCustomHeadersList() {
        return m_visibleCustomHeadersList;
    }

    Map< MailTypeValue, List< String > > getHiddenCustomHeadersList() {
        return m_hiddenCustomHeadersList;
    }

    /**
     * Default baseline is STANDARD, and all header maps stay null until headers are added.
     */
    public MailHeaders() {
        m_Baseline = BaselineValue.STANDARD;
        m_hiddenStandardHeadersList = null;
        m_visibleStandardHeadersList = null;
    }

    public MailHeaders( BaselineValue baseLine ) {
        m_Baseline = baseLine;
        m_hiddenStandardHeadersList = null;
        m_visibleStandardHeadersList = null;
    }
    /**
     * Deep-copies each non-null map into new outer HashMaps and new inner lists or maps, so
     * include and exclude calls on either object leave the other unchanged. Elements are shared,
     * which is harmless because enum constants and Strings are immutable. Maps that are null in
     * the source stay null here, and inner lists become LinkedLists whatever class the source
     * used. A null argument throws NullPointerException.
     */
    MailHeaders(MailHeaders input_mailHeaders)
    {
        m_Baseline = input_mailHeaders.m_Baseline;
        // deep copy
        if (input_mailHeaders.m_hiddenStandardHeadersList != null)
        {
            this.m_hiddenStandardHeadersList = new HashMap<MailTypeValue, List<MailHeaderValue>>();
            for (MailTypeValue mv : input_mailHeaders.m_hiddenStandardHeadersList.keySet())
            {
                List<MailHeaderValue> copy = new LinkedList<MailHeaderValue>();
                for (MailHeaderValue m : input_mailHeaders.m_hiddenStandardHeadersList.get(mv)) {
                    copy.add(m);
                }
                this.m_hiddenStandardHeadersList.put(mv, copy);
            }
        }
        if (input_mailHeaders.m_visibleStandardHeadersList != null)
        {
            this.m_visibleStandardHeadersList = new HashMap<MailTypeValue, List<MailHeaderValue>>();
            for (MailTypeValue mv : input_mailHeaders.m_visibleStandardHeadersList.keySet())
            {
                List<MailHeaderValue> copy = new LinkedList<MailHeaderValue>();
                for (MailHeaderValue m : input_mailHeaders.m_visibleStandardHeadersList.get(mv)) {
                    copy.add(m);
                }
                this.m_visibleStandardHeadersList.put(mv, copy);
            }
        }
        if (input_mailHeaders.m_visibleCustomHeadersList != null)
        {
            this.m_visibleCustomHeadersList = new HashMap<MailTypeValue, Map<String, String>>();
            for (MailTypeValue mv : input_mailHeaders.m_visibleCustomHeadersList.keySet())
            {
                // The HashMap copy constructor copies all name/value pairs for this type in one
                // step.
                Map<String, String> copy = new HashMap<>(input_mailHeaders.m_visibleCustomHeadersList.get(mv));
                this.m_visibleCustomHeadersList.put(mv, copy);
            }

        }
        if (input_mailHeaders.m_hiddenCustomHeadersList != null)
        {
            this.m_hiddenCustomHeadersList = new HashMap<MailTypeValue, List<String>>();
            for (MailTypeValue mv : input_mailHeaders.m_hiddenCustomHeadersList.keySet())
            {
                List<String> copy = new LinkedList<String>();
                for (String m : input_mailHeaders.m_hiddenCustomHeadersList.get(mv)) {
                    copy.add(m);
                }
                this.m_hiddenCustomHeadersList.put(mv, copy);
            }
        }
    }

    /**
     * Appends a standard header to the visible list for mailtype, creating the outer map and that
     * type's list on first use. For example, includeHeader(EMAIL, SUBJECT) called twice leaves
     * [SUBJECT, SUBJECT] under EMAIL.
     */
    public MailHeaders includeHeader( MailTypeValue mailtype, MailHeaderValue mailheader ) {
        List< MailHeaderValue > v = null;
        if( m_visibleStandardHeadersList == null ) {
            m_visibleStandardHeadersList = new HashMap< MailTypeValue, List< MailHeaderValue > >();
        }

        if( m_visibleStandardHeadersList.containsKey( mailtype ) ) {
            v = m_visibleStandardHeadersList.get( mailtype );
        }
        else {
            v = new LinkedList< MailHeaderValue >();
            m_visibleStandardHeadersList.put( mailtype, v );
        }

        v.add( mailheader );
        return this;
    }

    /**
     * Mirror of the standard includeHeader for the hidden list; it does not remove the header from
     * the visible list, so one header can be in both.
     */
    public MailHeaders excludeHeader( MailTypeValue mailtype, MailHeaderValue mailheader ) {
        List< MailHeaderValue > v = null;
        if( m_hiddenStandardHeadersList == null ) {
            m_hiddenStandardHeadersList = new HashMap< MailTypeValue, List< MailHeaderValue > >();
        }

        if( m_hiddenStandardHeadersList.containsKey( mailtype ) ) {
            v = m_hiddenStandardHeadersList.get( mailtype );
        }
        else {
            v = new LinkedList< MailHeaderValue >();
            m_hiddenStandardHeadersList.put( mailtype, v );
        }

        v.add( mailheader );
        return this;
    }

    /**
     * Records a custom header to show with its value; calling again with the same name and type
     * replaces the earlier value, so each name occurs only once per type.
     */
    public MailHeaders includeHeader(MailTypeValue mailtype, String headerName, String headerValue)
    {
        Map<String,String> headerValues = null;
        if( m_visibleCustomHeadersList == null ) {
            m_visibleCustomHeadersList = new HashMap<MailTypeValue, Map<String,String>>();
        }

        if( m_visibleCustomHeadersList.containsKey( mailtype ) ) {
            headerValues = m_visibleCustomHeadersList.get( mailtype );
        }
        else {
            headerValues = new HashMap<String, String>();
            m_visibleCustomHeadersList.put( mailtype, headerValues );
        }

        if( headerValues.containsKey( headerName ) ) {
            headerValues.remove( headerName );
        }
        headerValues.put( headerName, headerValue );

        return this;
    }

    /**
     * Appends a custom header name to hide for mailtype; duplicates are kept, and the visible
     * custom map is not touched.
     */
    public MailHeaders excludeHeader(MailTypeValue mailtype, String headerName)
    {
        List<String> headerNames = null;
        if( m_hiddenCustomHeadersList == null ) {
            m_hiddenCustomHeadersList = new HashMap<MailTypeValue, List<String> >();
        }

        if( m_hiddenCustomHeadersList.containsKey( mailtype ) ) {
            headerNames = m_hiddenCustomHeadersList.get( mailtype );
        }
        else {
            headerNames = new LinkedList< String >();
            m_hiddenCustomHeadersList.put( mailtype, headerNames );
        }

        headerNames.add( headerName );
        return this;
    }

    /**
     * Stores the caller's map itself, replacing every custom header set through
     * includeHeader(mailtype, headerName, headerValue); later includeHeader calls then write into
     * the caller's map.
     */
    public void setVisibleHeaders( Map< MailTypeValue, Map< String, String > > visibleHeaders ) {
        this.m_visibleCustomHeadersList = visibleHeaders;
    }

    /**
     * Stores the caller's map itself, not a copy, replacing every custom name added through
     * excludeHeader(mailtype, headerName). Standard-header lists are untouched.
     */
    public void setHiddenHeaders( Map< MailTypeValue, List< String > > hiddenHeaders ) {
        this.m_hiddenCustomHeadersList = hiddenHeaders;
    }
};
