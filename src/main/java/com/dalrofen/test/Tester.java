/*
 * Builds sample records, saves them through the service classes and links records by id through
 * Assignments, with each step in its own static method. All methods share one static entity object
 * and one static service per kind, so a create method fills and passes the same instance each time
 * it runs. The assign methods use fixed numeric ids, not ids read from the records created here.
 */
package com.dalrofen.test;

import com.dalrofen.model.Application;
import com.dalrofen.model.Function;
import com.dalrofen.model.Module;
import com.dalrofen.model.Rol;
import com.dalrofen.model.User;
import com.dalrofen.service.Assignments;
import com.dalrofen.service.Service_Application;
import com.dalrofen.service.Service_Function;
import com.dalrofen.service.Service_Module;
import com.dalrofen.service.Service_Rol;
import com.dalrofen.service.Service_User;

public class Tester {

	/**
	 * These instances live for the whole run, so setters in a later call overwrite earlier values
	 * on the same object.
	 */
	private static User user = new User();
	private static Rol rol = new Rol();
	private static Application app = new Application();
	private static Module module = new Module();
	private static Function function = new Function();
	private static Assignments assignments = new Assignments();

	private static Service_User serviceU = new Service_User();
	private static Service_Rol serviceR = new Service_Rol();
	private static Service_Application serviceA = new Service_Application();
	private static Service_Module serviceM = new Service_Module();
	private static Service_Function serviceF = new Service_Function();

	public static void main(String[] args) {
	}

	public static void createUser() {
		user.setUser_name("TESTUSER");
		user.setPassword("PASSWORD_PLACEHOLDER");
		user.setEmail("testuser@mail.example");
		serviceU.createUser(user);
	}

	public static void createRol() {
		rol.setRol_name("VISITOR");
		serviceR.createRol(rol);
	}

	public static void createApp() {
		app.setApplication_name("Ann");
		serviceA.createApplication(app);
	}

	public static void createModule() {
		module.setModule_name("LUGARES");
		serviceM.createModule(module);
	}

	public static void createFunction() {
		serviceF.createFunction(function);
	}

	public static void assignRol() {
		assignments.addUserRol(1L, 3L);
	}

	public static void assignApp() {
		assignments.addAppUser(2L, 1L);
	}

	/**
	 * Makes three calls that share the first id 1, with the second id going from 1 to 3.
	 */
	public static void assignFunction() {
		assignments.addModuleFunction(1L, 1L);
		assignments.addModuleFunction(1L, 2L);
		assignments.addModuleFunction(1L, 3L);
	}
}
