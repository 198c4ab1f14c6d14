// Stand-in for the client's in-game GUI: the record name it shows (g) and for how many more ticks (h).
package unnamed;

public class atr {
	private String g = "";
	private int h;

	public void setRecordPlaying(String name) {
		g = name;
		h = 60;
	}

	public void tick() {
		if (h > 0) {
			h--;
		}
	}

	public String recordLine() { return h > 0 ? g : ""; }
}
