/*
 * Runs against the live persistence setup, where each service call writes or reads stored rows.
 * The ids filled in by the create calls feed the Assignments link methods. The lookups come last,
 * through fresh service instances, so the printed roles, applications and functions reflect what
 * was stored rather than the objects built here.
 */
package com.dalrofen;

import java.util.stream.Collectors;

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

/**
 * Makes a user, two roles, an application, a module and two functions, links them and prints what
 * the services read back.
 */
public class Example {

	public static void main(String[] args) {
		User user = new User();
		user.setUser_name("ana");
		// Appending the current millisecond count makes the email differ on each run. The
		// verifyExists lookup below then finds this user and not one saved by an earlier run.
		user.setEmail("ana" + System.currentTimeMillis() + "@mail.example");
		new Service_User().createUser(user);
		Rol admin = new Rol();
		admin.setRol_name("ADMIN");
		new Service_Rol().createRol(admin);
		Rol editor = new Rol();
		editor.setRol_name("EDITOR");
		new Service_Rol().createRol(editor);
		Application app = new Application();
		app.setApplication_name("Ventas");
		new Service_Application().createApplication(app);
		Module module = new Module();
		module.setModule_name("CLIENTES");
		new Service_Module().createModule(module);
		Function read = new Function();
		read.setFunction_name("CONSULTAR");
		new Service_Function().createFunction(read);
		Function write = new Function();
		write.setFunction_name("EDITAR");
		new Service_Function().createFunction(write);

		// Ids are read only after the create calls above, since getId stays null until the
		// database assigns it. The admin role is linked to the user and the editor role to the
		// module, so the user's printed roles show only ADMIN.
		Assignments assignments = new Assignments();
		assignments.addUserRol(user.getId(), admin.getId());
		assignments.addAppUser(user.getId(), app.getId());
		assignments.addModuleRol(module.getId(), editor.getId());
		assignments.addModuleFunction(module.getId(), read.getId());
		assignments.addModuleFunction(module.getId(), write.getId());

		// The user is looked up by the unique email, not by id. Each set of names is sorted before
		// printing, so the output order does not depend on the order the set returns.
		User found = new Service_User().verifyExists(user.getEmail());
		System.out.println("Usuario " + found.getUser_name() + " <" + found.getEmail() + ">");
		System.out.println("  roles: " + found.getRoles().stream().map(Rol::getRol_name).sorted().collect(Collectors.toList()));
		System.out.println("  aplicaciones: " + found.getApplications().stream().map(Application::getApplication_name).sorted().collect(Collectors.toList()));
		// findApp is this service's lookup by id; the module's function names print as [CONSULTAR,
		// EDITAR] after sorting.
		Module foundModule = new Service_Module().findApp(module.getId());
		System.out.println("Módulo " + foundModule.getModule_name());
		System.out.println("  funcionalidades: " + foundModule.getFunctionalities().stream().map(Function::getFunction_name).sorted().collect(Collectors.toList()));
	}
}
