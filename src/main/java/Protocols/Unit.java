/*
 * Immutable holder of an id, short name and type, set once by the constructor and only read
 * through getters.
 */
package Protocols;

class Unit {
	private int id;
	private String shortName;
	private int type;

	public Unit(int id, String shortName, int type) {
		super();
		this.id = id;
		this.shortName = shortName;
		this.type = type;
	}

	public int getId() {
		return id;
	}

	public String getShortName() {
		return shortName;
	}

	public int getType() {
		return type;
	}

}
