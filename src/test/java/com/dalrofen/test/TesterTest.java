/*
 * Checks the Tester helpers against the AuthSecurity database. One test counts the rows of each
 * entity before and after the five create helpers, and expects each count to grow by exactly one.
 * The other seeds fixed ids and checks that the assign helpers link them.
 */
package com.dalrofen.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

import org.junit.Test;

import com.dalrofen.model.Application;
import com.dalrofen.model.Function;
import com.dalrofen.model.Module;
import com.dalrofen.model.Rol;
import com.dalrofen.service.Service_Application;
import com.dalrofen.service.Service_Function;
import com.dalrofen.service.Service_Module;
import com.dalrofen.service.Service_Rol;
import com.dalrofen.service.Service_User;

public class TesterTest {

	@Test
	public void createHelpersSaveOneRowEach() {
		// Counts come back in the fixed order user, role, application, module, function, so the
		// list comparison checks each entity on its own. For example, [4, 2, 1, 1, 3] must become
		// [5, 3, 2, 2, 4].
		List<Integer> before = sizes();
		Tester.createUser();
		Tester.createRol();
		Tester.createApp();
		Tester.createModule();
		Tester.createFunction();
		assertEquals(before.stream().map(n -> n + 1).collect(Collectors.toList()), sizes());
	}

	@Test
	public void assignHelpersLinkTheirFixedIds() {
		// The helpers name these ids; on a database where they were never made or were removed, make them.
		EntityManagerFactory emf = Persistence.createEntityManagerFactory("AuthSecurity");
		EntityManager em = emf.createEntityManager();
		em.getTransaction().begin();
		for (Object[] row : new Object[][] { { "User", 1L }, { "User", 2L }, { "Rol", 3L }, { "Application", 1L }, { "Module", 1L },
				{ "Function", 1L }, { "Function", 2L }, { "Function", 3L } }) {
			// INSERT IGNORE, a MySQL form, skips a row whose id already exists, so running the
			// test again leaves rows already there as they are.
			em.createNativeQuery("INSERT IGNORE INTO " + row[0] + " (id) VALUES (?)").setParameter(1, row[1]).executeUpdate();
		}
		// The seed rows are committed and the factory closed before the helpers run, so other
		// entity managers can see them.
		em.getTransaction().commit();
		em.close();
		emf.close();

		Tester.assignRol();
		Tester.assignApp();
		Tester.assignFunction();

		// Comparing the unboxed Long with 3L is a comparison of values, not of references.
		assertTrue(new Service_User().findUser(1L).getRoles().stream().map(Rol::getId).anyMatch(id -> id == 3L));
		assertTrue(new Service_User().findUser(2L).getApplications().stream().map(Application::getId).anyMatch(id -> id == 1L));
		Module module = new Service_Module().findApp(1L);
		// The check uses containsAll rather than equality, since earlier runs on the same database
		// may have linked other functions to module 1.
		assertTrue(module.getFunctionalities().stream().map(Function::getId).collect(Collectors.toSet())
				.containsAll(Arrays.asList(1L, 2L, 3L)));
	}

	private static List<Integer> sizes() {
		return Arrays.asList(new Service_User().getAll().size(), new Service_Rol().getAll().size(),
				new Service_Application().getAll().size(), new Service_Module().getAll().size(),
				new Service_Function().getAll().size());
	}
}
