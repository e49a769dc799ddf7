/*
 * Data holder for one shayari; the three-argument constructor reuses the title as the text, and
 * the list adapter flips isFavourite in place.
 */
package com.dorraro.model;

public class Shayari {

	public int id = 0;
	public boolean isFavourite = false;
	public String title;
	public String sayari;

	public Shayari(int _id, String _title, String _sayari, boolean _isFavourite) {
		id = _id;
		isFavourite = _isFavourite;
		title = _title;
		sayari = _sayari;
	}

	public Shayari(int _id, String _title, boolean _isFavourite) {
		id = _id;
		isFavourite = _isFavourite;
		title = _title;
		sayari = _title;
	}
}
