/*
 * Runs one one-round battle before any test, keeping GuanYu's snapshot for every turn and its
 * final results, then checks its path and score. The tests only read the static fields that battle
 * fills, so they rely on it finishing first.
 */
package ay;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.*;

import org.junit.*;

import robocode.BattleResults;
import robocode.control.*;
import robocode.control.events.*;
import robocode.control.snapshot.IRobotSnapshot;

/** One battle; sample.SittingDuck sits inside GuanYu's circle. */
public class GuanYuTest {
	static List<IRobotSnapshot> turns = new ArrayList<>();
	static BattleResults result;

	@BeforeClass
	public static void battle() {
		RobocodeEngine engine = new RobocodeEngine(new File("target/test-classes"));
		engine.addBattleListener(new BattleAdaptor() {
			public void onTurnEnded(TurnEndedEvent e) {
				// Index 0 is the first robot selected, GuanYu, so only its track is recorded.
				turns.add(e.getTurnSnapshot().getRobots()[0]);
			}

			public void onBattleCompleted(BattleCompletedEvent e) {
				result = e.getIndexedResults()[0];
			}
		});
		// One round, 450 turns of inactivity allowed, gun cooling rate 0.1, and each robot starts
		// at a fixed x, y with heading 0.
		engine.runBattle(new BattleSpecification(new BattlefieldSpecification(), 1, 450, 0.1, 50, false,
				engine.getLocalRepository("ay.GuanYu*,sample.SittingDuck"),
				new RobotSetup[] { new RobotSetup(200.0, 450.0, 0.0), new RobotSetup(350.0, 200.0, 0.0) }), true);
		engine.close();
	}

	@Test
	public void reachesBottomMiddle() {
		assertTrue(turns.stream().anyMatch(r -> Math.hypot(r.getX() - 400, r.getY() - 100) < 1));
	}

	@Test
	public void keepsCirclingWhileItsGunTurns() {
		boolean gunTurned = false;
		// a circle (90 turns) on, back where it was; half a circle on, across
		for (int i = 250; i < turns.size(); i++) {
			IRobotSnapshot now = turns.get(i);
			// For example, turn 300 must lie within 20 of turn 210 and more than 200 from turn
			// 255.
			assertTrue(distance(turns.get(i - 90), now) < 20 && distance(turns.get(i - 45), now) > 200);
			// A negative cosine means the gun points more than 90 degrees away from the body.
			gunTurned |= Math.cos(now.getGunHeading() - now.getBodyHeading()) < 0;
		}
		assertTrue(gunTurned);
	}

	static double distance(IRobotSnapshot a, IRobotSnapshot b) {
		return Math.hypot(a.getX() - b.getX(), a.getY() - b.getY());
	}

	@Test
	public void shootsAndBeatsTheSittingDuck() {
		assertTrue(result.getBulletDamage() > 0 && result.getRank() == 1);
	}
}
