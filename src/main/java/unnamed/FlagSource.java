/*
 * Declares a set of state queries for implementers to answer: most take no argument or a single
 * int and return an int or a boolean, while getStateG, getStateQ and getStateAj also receive a
 * StateContext. The interface holds no state or default methods, so every result comes from the
 * implementing class.
 */
package unnamed;

public interface FlagSource {

	int getStateA();

	int getStateB(int value);

	boolean isStateC(int value);

	boolean isStateD(int value);

	boolean isStateE();

	int getStateF(int value);

	int getStateG(StateContext context, int value, byte guard);

	int getStateH(int value);

	boolean isStateI();

	int getStateJ(int value);

	boolean isStateK();

	boolean isStateL();

	int getStateM();

	boolean isStateN();

	int getStateO();

	int getStateP();

	int getStateQ(StateContext context, int value);

	boolean isStateR();

	boolean isStateS();

	boolean isStateT();

	boolean isStateU(byte guard);

	boolean isStateV();

	boolean isStateW();

	boolean isStateX(int value);

	boolean isStateY();

	boolean isStateZ();

	int getStateAa();

	boolean isStateAb();

	int getStateAc();

	int getStateAd();

	boolean isStateAe(int value);

	int getStateAf();

	boolean isStateAg();

	boolean isStateAh();

	int getStateAi();

	int getStateAj(StateContext context, int value);

	boolean isStateAk();

	int getStateAl();

	int getStateAm();
}
