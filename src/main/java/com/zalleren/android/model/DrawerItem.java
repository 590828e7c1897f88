/*
 * Holds one navigation drawer entry: int resource ids for the title and icon, an id, and the
 * fragment to show.
 */
package com.zalleren.android.model;

import androidx.fragment.app.Fragment;

public class DrawerItem
{
	/**
	 * Every field starts at zero, false, null or an empty string until a setter runs, and only
	 * some fields have setters.
	 */
	private int id = 0;
	private int titleId = 0;
	private int counter = 0;
	private boolean isGroupTitle = false;
	private int icon = 0;
	private String tagColor = null;
	private Fragment fragment = null;
	private boolean isCartItem = false;
	private String mInviteRewards = "";

	public Fragment getFragment()
	{return this.fragment;}

	public int getIcon()
	{return this.icon;}

	public int getId()
	{return this.id;}

	public int getTitle()
	{return titleId;}

	public void setFragment(Fragment fragment)
	{this.fragment = fragment;}

	public void setIcon(int resource)
	{this.icon = resource;}

	public void setId(int id)
	{this.id = id;}
	public void setInviteRewards(String rewards){
		this.mInviteRewards = rewards;
	}
	public void setTitle(int resource)
	{this.titleId = resource;}
}
