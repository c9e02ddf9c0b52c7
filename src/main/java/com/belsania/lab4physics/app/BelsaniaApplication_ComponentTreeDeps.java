package com.belsania.lab4physics.app;

/**
 * Generated class to help generate the Hilt component tree.
 */
public final class BelsaniaApplication_ComponentTreeDeps {}
