package com.google.android.gms.appindexing;

import android.net.Uri;

/**
 * Stand-in for Google Play services' app indexing Action, which no registry here serves: it holds
 * what newAction was given.
 */
public class Action
{
	public static final String TYPE_VIEW = "http://schema.org/ViewAction";

	private final String type;
	private final String title;
	private final Uri webUrl;
	private final Uri appUri;

	private Action(String type, String title, Uri webUrl, Uri appUri)
	{
		this.type = type;
		this.title = title;
		this.webUrl = webUrl;
		this.appUri = appUri;
	}

	public static Action newAction(String type, String title, Uri webUrl, Uri appUri)
	{
		return new Action(type, title, webUrl, appUri);
	}

	@Override
	public String toString()
	{
		return title + " " + webUrl + " (" + type + ", " + appUri + ")";
	}
}
