/*
 * Owns a fixed array of particles, all born at one point. update steps every particle, draw skips
 * dead ones, and getState scans for any survivor.
 */
package com.ralvera.followthegirls.model;

import com.ralvera.followthegirls.framework.Game;

/**
 * A burst of particles from one point. Its state is 1 once no particle is alive, 0 before.
 */
public class ParticleSystem {
	private final Particle[] particles;

	public ParticleSystem(int count, int x, int y) {
		particles = new Particle[count];
		for (int i = 0; i < count; i++) particles[i] = new Particle(x, y);
	}

	public void update() {
		for (Particle particle : particles) particle.step();
	}

	public void draw(Game game) {
		for (Particle particle : particles) {
			if (particle.isAlive()) particle.draw(game);
		}
	}

	public int getState() {
		for (Particle particle : particles) {
			// Returns at the first live particle, so the scan ends early while the burst lasts.
			if (particle.isAlive()) return 0;
		}
		return 1;
	}
}
