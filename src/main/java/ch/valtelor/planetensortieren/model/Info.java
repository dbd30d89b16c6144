package ch.valtelor.planetensortieren.model;

/** eine Infozeile eines Planeten: Feldname und angezeigter Text */
public class Info {
	String key;
	String value;

	public Info( String key, String value ) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}
}
