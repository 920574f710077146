/*
 * Feeds each byte to a coding state machine and counts completed characters of two or more bytes;
 * handleData turns the machine's results and the derived confidence into a probe state, which
 * reset clears along with the count.
 */
package com.tencent.tbs.license.core;

public class MultiByteProber extends CharsetProber {
	public static final float DECAY_FACTOR = 0.5f;
	private static final CipherBase languageModel = new ShiftJisStateMachine();
	private CodingStateMachine stateMachine;
	private int matchCount = 0;
	private ProbeState state;

	public MultiByteProber() {
		stateMachine = new CodingStateMachine(languageModel);
		reset();
	}

	@Override
	public String getCharsetName() {
		return CharsetNames.CHARSET_NAME;
	}

	@Override
	public float getConfidence() {
		// Below six matches confidence is 1 - 0.99 * 0.5^matchCount, so 0 matches give 0.01, 4
		// give about 0.938 and 5 about 0.969; six or more give 0.99.
		float conf = 0.99f;
		if (matchCount < 6) {
			for (int i = 0; i < matchCount; i++) {
				conf = conf * DECAY_FACTOR;
			}

			conf = 1.0f - conf;
		}
		return conf;
	}

	@Override
	public ProbeState handleData(byte[] buf, int offset, int len) {
		// From here len is the exclusive end index into buf.
		len += offset;
		for (; offset < len; offset++) {
			int result = stateMachine.nextState(buf[offset]);
			if (result == 1) {
				state = ProbeState.NOT_ME;
				break;
			} else if (result == 2) {
				state = ProbeState.FOUND_IT;
				break;
			} else if (result == 0) {
				if (stateMachine.currentCharLen() >= 2) {
					matchCount++;
				}
			}
		}

		// Only a still-undecided probe is promoted, which needs at least five counted characters
		// since four stay below 0.95.
		if (state == ProbeState.DETECTING) {
			if (getConfidence() > 0.95F) {
				state = ProbeState.FOUND_IT;
			}
		}

		return state;
	}

	@Override
	public void filter() {
	}

	@Override
	public void reset() {
		stateMachine.reset();
		matchCount = 0;
		state = ProbeState.DETECTING;
	}

	@Override
	public ProbeState getState() {
		return state;
	}
}
