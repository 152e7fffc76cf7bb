package com.cinemamod.mcef;

/** Stand-in for MCEF's client, which the stand-in browsers need no part of. */
public class MCEFClient {
}
