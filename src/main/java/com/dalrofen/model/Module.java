/*
 * JPA entity for a module: a generated id, a name, and many-to-many links to roles, applications
 * and functions. Each link set starts empty rather than null and is fetched eagerly, so a loaded
 * module already carries its linked rows. Named queries list every module or select modules by
 * module_name.
 */
package com.dalrofen.model;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToMany;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;

@Entity
@NamedQueries({
	@NamedQuery(name = "ModuleListAll", query = "SELECT m FROM Module m"),
	@NamedQuery(name = "VerifyExistsModule", query = "SELECT m FROM Module m WHERE m.module_name = :module_name")
})
public class Module {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;
	private String module_name;

	// With eager fetching, callers can read these sets after the entity manager that loaded the
	// module is closed. A lazy set could fail to load at that point.
	@ManyToMany(fetch = FetchType.EAGER)
	private Set<Rol> roles = new HashSet<Rol>();

	@ManyToMany(fetch = FetchType.EAGER)
	private Set<Application> applications = new HashSet<Application>();

	@ManyToMany(fetch = FetchType.EAGER)
	private Set<Function> functionalities = new HashSet<Function>();

	public Long getId() {
		return id;
	}

	public String getModule_name() {
		return module_name;
	}

	public void setModule_name(String module_name) {
		this.module_name = module_name;
	}

	public Set<Rol> getRoles() {
		return roles;
	}

	public void setRoles(Set<Rol> roles) {
		this.roles = roles;
	}

	public Set<Application> getApplications() {
		return applications;
	}

	public void setApplications(Set<Application> applications) {
		this.applications = applications;
	}

	// Returns the live set, not a copy, so adding to it changes this module's links in memory.
	public Set<Function> getFunctionalities() {
		return functionalities;
	}
}
