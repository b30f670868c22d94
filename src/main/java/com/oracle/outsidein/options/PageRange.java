/*
 * Selects which pages to export: either every page, or a span from a start page to a stop page.
 */
package com.oracle.outsidein.options;

import com.oracle.outsidein.OutsideInException;

public class PageRange {

	boolean m_PrintAll = true;
	public boolean getPrintAll() { return m_PrintAll; }
	/**
	 * These setters do no range check, unlike the two-argument constructor.
	 */
	public void setPrintAll(boolean v) { this.m_PrintAll = v; }

	long m_StartPage = 0;
	public long getStartPage() { return m_StartPage; }
	public void setStartPage(long v) { this.m_StartPage = v; }

	long m_StopPage = 0;
	public long getStopPage() { return m_StopPage; }
	public void setStopPage(long v) { this.m_StopPage = v; }

	public PageRange() {
		this.m_PrintAll = true;
	}

	/**
	 * Rejects start greater than stop only when stop is nonzero, so (5, 3) throws while (5, 0) is
	 * accepted.
	 */
	public PageRange (long startPage, long stopPage) throws OutsideInException {
		this.m_PrintAll = false;
		// a stop page of 0 means "through the last page"
		if (0 != stopPage && startPage > stopPage)
			throw new OutsideInException ("The start page value is larger than the end page value");

		this.m_StartPage = startPage;
		this.m_StopPage = stopPage;
	}

	public PageRange (long startPage) {
		this.m_PrintAll = false;
		this.m_StartPage = startPage;
		// Stop is 0, so the span runs from startPage onward.
		this.m_StopPage = 0;
	}

}
