package com.ralvera.followthegirls.model;

import com.ralvera.followthegirls.framework.Game;

/** Bare until the issue that asks for it. */
public class ParticleSystem {
	public ParticleSystem(int count, int x, int y) {}
	public void update() {}
	public void draw(Game game) {}
	public int getState() { return 0; }
}
