/*
 * Supplies integer ranges for for-each loops: seq(from, to) yields from through to inclusive,
 * seq(to) yields 1 through to, and from greater than to yields nothing.
 */
package eu.veltalix.hw.iteration;

import java.util.Iterator;

public class Sequencer {

	class FromToIterator implements Iterator<Integer> {
		int from;
		int to;
		int act;

		FromToIterator(int from, int to) {
			this.from = from;
			this.to = to;
			this.act = from;
		}

		FromToIterator(int to) {
			this(1, to);
		}

		public boolean hasNext() {
			// With to at Integer.MAX_VALUE the counter wraps past it, so this never turns false.
			return this.act <= to;
		}

		public Integer next() {
			return this.act++;
		}

		public void remove() {
			throw new UnsupportedOperationException("remove");
		}

	}

	class FromToIterable implements Iterable<Integer> {

		FromToIterator fti;

		FromToIterable(int from, int to) {
			fti = new FromToIterator(from, to);
		}

		FromToIterable(int to) {
			this(1, to);
		}

		/**
		 * Returns the same iterator on every call, so one Iterable from seq serves a single pass.
		 */
		public Iterator<Integer> iterator() {
			return fti;
		}
	}

	public static Iterable<Integer> seq(int from, int to) {
		return (new Sequencer()).new FromToIterable(from, to);
	}

	public static Iterable<Integer> seq(int to) {
		return seq(1, to);
	}
}
