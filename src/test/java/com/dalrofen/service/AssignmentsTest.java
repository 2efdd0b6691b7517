/*
 * Checks that one Assignments instance can make every kind of link, and that entities looked up
 * again carry those links. It creates blank rows, then links a user to two roles and one
 * application. It links a module to one role, one application and two functions. Finally it
 * compares sets of ids.
 */
package com.dalrofen.service;

import static org.junit.Assert.assertEquals;

import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Test;

import com.dalrofen.model.Application;
import com.dalrofen.model.Function;
import com.dalrofen.model.Module;
import com.dalrofen.model.Rol;
import com.dalrofen.model.User;

public class AssignmentsTest {

	@Test
	public void oneInstanceMakesEveryLinkAndTheFoundEntitiesCarryThem() {
		// Blank entities are enough because only the generated ids matter here; the entities the
		// create calls return supply those ids.
		User user = new Service_User().createUser(new User());
		Rol admin = new Service_Rol().createRol(new Rol());
		Rol guest = new Service_Rol().createRol(new Rol());
		Application app = new Service_Application().createApplication(new Application());
		Module module = new Service_Module().createModule(new Module());
		Function read = new Service_Function().createFunction(new Function());
		Function write = new Service_Function().createFunction(new Function());

		Assignments assignments = new Assignments();
		assignments.addUserRol(user.getId(), admin.getId());
		assignments.addUserRol(user.getId(), guest.getId());
		assignments.addAppUser(user.getId(), app.getId());
		assignments.addModuleRol(module.getId(), admin.getId());
		assignments.addModuleApp(module.getId(), app.getId());
		assignments.addModuleFunction(module.getId(), read.getId());
		assignments.addModuleFunction(module.getId(), write.getId());

		// Comparing sets of ids avoids depending on entity equality, which these classes do not
		// override, and on the order a set returns.
		User foundUser = new Service_User().findUser(user.getId());
		assertEquals(ids(admin.getId(), guest.getId()), foundUser.getRoles().stream().map(Rol::getId).collect(Collectors.toSet()));
		assertEquals(ids(app.getId()), foundUser.getApplications().stream().map(Application::getId).collect(Collectors.toSet()));
		Module foundModule = new Service_Module().findApp(module.getId());
		assertEquals(ids(admin.getId()), foundModule.getRoles().stream().map(Rol::getId).collect(Collectors.toSet()));
		assertEquals(ids(app.getId()), foundModule.getApplications().stream().map(Application::getId).collect(Collectors.toSet()));
		assertEquals(ids(read.getId(), write.getId()), foundModule.getFunctionalities().stream().map(Function::getId).collect(Collectors.toSet()));
	}

	/**
	 * Gathers the given ids into a set, so duplicates collapse; for example, ids(1L, 1L) gives
	 * {1}.
	 */
	private static Set<Long> ids(Long... ids) {
		return Stream.of(ids).collect(Collectors.toSet());
	}
}
