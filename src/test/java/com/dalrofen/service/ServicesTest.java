/*
 * Runs each of the five services through the same sequence: create, see the row in getAll, find by
 * id, update, find again, remove, then expect null from the lookup. Further tests check the
 * lookups by name. Another checks that a second insert of an already saved entity returns null,
 * and that update or remove on an absent id prints a message instead of throwing.
 */
package com.dalrofen.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import com.dalrofen.model.Application;
import com.dalrofen.model.Function;
import com.dalrofen.model.Module;
import com.dalrofen.model.Rol;
import com.dalrofen.model.User;

public class ServicesTest {

	@Test
	public void userIsCreatedListedFoundUpdatedAndRemoved() {
		Service_User service = new Service_User();
		User user = new User();
		user.setName("Ana");
		service.createUser(user);
		// The id is read from the object passed in, so the test expects createUser to fill the
		// generated id on that same instance.
		Long id = user.getId();
		assertTrue(service.getAll().stream().anyMatch(u -> u.getId().equals(id)));
		assertEquals("Ana", service.findUser(id).getName());
		// Only the change to the name is checked afterwards through findUser; the other arguments
		// are not asserted.
		service.updateUser(id, "Eva", "Paz", "eva", "clave", "activo");
		assertEquals("Eva", service.findUser(id).getName());
		service.removeUser(id);
		assertNull(service.findUser(id));
	}

	@Test
	public void rolIsCreatedListedFoundUpdatedAndRemoved() {
		Service_Rol service = new Service_Rol();
		Rol rol = new Rol();
		rol.setRol_name("LECTOR");
		service.createRol(rol);
		Long id = rol.getId();
		assertTrue(service.getAll().stream().anyMatch(r -> r.getId().equals(id)));
		// For roles, applications and modules the lookup by id is named findApp, while users and
		// functions use findUser and findFunction.
		assertEquals("LECTOR", service.findApp(id).getRol_name());
		service.updateRol(id, "EDITOR");
		assertEquals("EDITOR", service.findApp(id).getRol_name());
		service.removeRol(id);
		assertNull(service.findApp(id));
	}

	@Test
	public void applicationIsCreatedListedFoundUpdatedAndRemoved() {
		Service_Application service = new Service_Application();
		Application app = new Application();
		app.setApplication_name("Ventas");
		service.createApplication(app);
		Long id = app.getId();
		assertTrue(service.getAll().stream().anyMatch(a -> a.getId().equals(id)));
		assertEquals("Ventas", service.findApp(id).getApplication_name());
		service.updateApplication(id, "Compras");
		assertEquals("Compras", service.findApp(id).getApplication_name());
		service.removeApplication(id);
		assertNull(service.findApp(id));
	}

	@Test
	public void moduleIsCreatedListedFoundUpdatedAndRemoved() {
		Service_Module service = new Service_Module();
		Module module = new Module();
		module.setModule_name("CLIENTES");
		service.createModule(module);
		Long id = module.getId();
		assertTrue(service.getAll().stream().anyMatch(m -> m.getId().equals(id)));
		assertEquals("CLIENTES", service.findApp(id).getModule_name());
		service.updateModule(id, "PROVEEDORES");
		assertEquals("PROVEEDORES", service.findApp(id).getModule_name());
		service.removeModule(id);
		assertNull(service.findApp(id));
	}

	@Test
	public void functionIsCreatedListedFoundUpdatedAndRemoved() {
		Service_Function service = new Service_Function();
		Function function = new Function();
		function.setFunction_name("CONSULTAR");
		service.createFunction(function);
		Long id = function.getId();
		assertTrue(service.getAll().stream().anyMatch(f -> f.getId().equals(id)));
		assertEquals("CONSULTAR", service.findFunction(id).getFunction_name());
		service.updateFunction(id, "BORRAR");
		assertEquals("BORRAR", service.findFunction(id).getFunction_name());
		service.removeFunction(id);
		assertNull(service.findFunction(id));
	}

	@Test
	public void verifyExistsFindsTheRowWithThatValueOrGivesNull() {
		// Adding nanoTime makes the value differ on each run, so each lookup can match only the
		// row this test made. The same string serves as email, role name, application name and
		// module name.
		String value = "v" + System.nanoTime();
		// Appending a suffix gives a value no row holds, to check that the lookup returns null.
		String missing = value + "-ninguno";
		User user = new User();
		user.setEmail(value);
		new Service_User().createUser(user);
		assertEquals(value, new Service_User().verifyExists(value).getEmail());
		assertNull(new Service_User().verifyExists(missing));
		Rol rol = new Rol();
		rol.setRol_name(value);
		new Service_Rol().createRol(rol);
		assertEquals(value, new Service_Rol().verifyExists(value).getRol_name());
		assertNull(new Service_Rol().verifyExists(missing));
		Application app = new Application();
		app.setApplication_name(value);
		new Service_Application().createApplication(app);
		assertEquals(value, new Service_Application().verifyExists(value).getApplication_name());
		assertNull(new Service_Application().verifyExists(missing));
		Module module = new Module();
		module.setModule_name(value);
		new Service_Module().createModule(module);
		assertEquals(value, new Service_Module().verifyExists(value).getModule_name());
		assertNull(new Service_Module().verifyExists(missing));
	}

	@Test
	public void failedInsertGivesNullAndMissingIdsArePrintedNotThrown() {
		Service_Rol serviceR = new Service_Rol();
		Rol rol = new Rol();
		// The first call persists rol and sets its id. Calling createRol again with that same
		// instance is expected to fail inside the service and return null.
		serviceR.createRol(rol);
		assertNull(serviceR.createRol(rol));

		// System.out is swapped for a buffer so the messages the services print can be counted.
		// The finally block restores it even if a call throws.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			// No row is expected to have id -1, so each of the ten calls below targets a row that
			// is not there.
			new Service_User().updateUser(-1L, "x", "x", "x", "x", "x");
			new Service_User().removeUser(-1L);
			serviceR.updateRol(-1L, "x");
			serviceR.removeRol(-1L);
			new Service_Application().updateApplication(-1L, "x");
			new Service_Application().removeApplication(-1L);
			new Service_Module().updateModule(-1L, "x");
			new Service_Module().removeModule(-1L);
			new Service_Function().updateFunction(-1L, "x");
			new Service_Function().removeFunction(-1L);
		} finally {
			System.setOut(out);
		}
		// Splitting with limit -1 keeps trailing empty pieces, so the piece count minus one equals
		// the number of occurrences. For example, "aNo fue posibleb No fue posible" splits into
		// three pieces, giving 2. Ten calls must print ten messages.
		assertEquals(10, printed.toString().split("No fue posible", -1).length - 1);
	}
}
