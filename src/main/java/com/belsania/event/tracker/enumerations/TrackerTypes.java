/*
 * Enumerates the tracker kinds a caller can choose, plus an ALL entry.
 */
package com.belsania.event.tracker.enumerations;

public enum TrackerTypes
{
	/**
	 * Google Analytics
	 */
	GA,

	MIX,

	TTLogger,

	ALL
}
