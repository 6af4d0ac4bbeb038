/*
 * Plain data holder for one entry; the constructor sets each field to an empty string except
 * check, which stays null.
 */
package mg.face.changer.photo.utils;

public class wallpaper {

	public wallpaper(){
		id = "";
		link = "";
		name = "";
		images = "";
		applink = "";
	}
	public String id;
	public String link;
	public String name;
	public String images;
	public String applink;
	public String check;
}
