/*
 * Plain data holder for one row read by DatabaseHelper; catId and fav can be set but have no
 * getters, and text stays null for entries from loadAllItems.
 */
package privaza.ipcinhindi;

public class Entry {

	int id;
	String title;
	String subTitle;
	String text;
	int catId;
	int fav;
	
	public int getId() {
		return id;
	}
	
	public void setId(int id) {
		this.id = id;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public String getTitle() {
		return title;
	}
	
	public void setText(String text) {
		this.text = text;
	}
	
	public void setCatId(int catId) {
		this.catId = catId;
	}
	
	public String getText() {
		return text;
	}
	
	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}
	
	public void setFav(int fav) {
		this.fav = fav;
	}
	
	public String getSubTitle() {
		return subTitle;
	}
	
}
