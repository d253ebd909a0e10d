/*
 * Abstract screen base that joins BaseScreen behaviour with the ScreenFeature contract and adds no
 * members.
 */
package base;

import core.BaseScreen;
import core.ScreenFeature;

public abstract class AbstractScreen extends BaseScreen implements ScreenFeature {}
