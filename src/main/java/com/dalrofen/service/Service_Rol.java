/*
 * Create, read, update, delete and name lookup for Rol entities. The methods follow one pattern on
 * the Session field: startEMF, work through getEm, then stopEMF when no error occurs. Writes use a
 * transaction that is rolled back from the catch block. Errors are printed instead of propagated.
 */
package com.dalrofen.service;

import com.dalrofen.model.Rol;
import com.dalrofen.util.Session;

import java.io.Serializable;
import java.util.List;

import javax.persistence.TypedQuery;

public class Service_Rol implements Serializable {
	
    private static final long serialVersionUID = 1L;
    
    private Session s = new Session();

    public Service_Rol() {}

    public List<Rol> getAll() {
    	List<Rol> listRols = null;
    	try {
    		s.startEMF();
    		// Named query RolListAll. An exception makes the method return null.
    		TypedQuery<Rol> q = s.getEm().createNamedQuery("RolListAll", Rol.class);
    		listRols = q.getResultList();
    		if (listRols == null) {
                System.out.println("No existe ningun rol");
                }
    		s.stopEMF();
    	} catch(Exception e) {
    		System.out.println("No fue posible mostrar todos los roles "+e);
    	}
        return listRols;
	}
    
    public Rol createRol(Rol rol) {
        try {
        	s.startEMF();
        	s.getEm().getTransaction().begin();
            s.getEm().persist(rol);
            // Flushing inside the try makes insert failures roll back and return null instead of
            // escaping at commit.
            s.getEm().flush();
            s.getEm().getTransaction().commit();
            s.stopEMF();
        } catch (Exception e) {
            System.out.println("No fue posible insertar el rol "+e);
            s.getEm().getTransaction().rollback();
            return null;
        }
        return rol;
    }
    
    /**
     * Returns a Rol despite the method's name. A missing id prints a message and yields null, and
     * there is no try here.
     */
    public Rol findApp(Long id) {
    	s.startEMF();
    	Rol rol = s.getEm().find(Rol.class, id);
		if (rol == null) {
        System.out.println("El rol buscado no existe.");
        }
		s.stopEMF();
		return rol;
    }
    
    public void updateRol(long id, String name) {
    	Rol rol = null;
    	try {
    		s.startEMF();
    		s.getEm().getTransaction().begin();
        	// Loaded within the transaction so the rename is tracked and written at flush. A
        	// missing id makes the setter throw on null, and the transaction is rolled back.
        	rol = s.getEm().find(Rol.class, id);
        	rol.setRol_name(name);
        	s.getEm().persist(rol);
        	s.getEm().flush();
        	s.getEm().getTransaction().commit();
        	s.stopEMF();
    	} catch(Exception e) {
    		System.out.println("No fue posible actualizar los roles "+e);
        	s.getEm().getTransaction().rollback();
    	}
    }
    
    public void removeRol(Long id) {
    	Rol rol = null;
        try {
            s.startEMF();
            s.getEm().getTransaction().begin();
            rol = s.getEm().find(Rol.class, id);
            // For a missing id, remove receives null and fails, so the catch rolls back.
            s.getEm().remove(rol);
            s.getEm().flush();
            s.getEm().getTransaction().commit();
            s.stopEMF();
        } catch (Exception e) {
            System.out.println("No fue posible actualizar los roles "+e);
            s.getEm().getTransaction().rollback();
        }
    }
    
    public Rol verifyExists(String name){
    	List<Rol> listRols = null;
    	try {    		
    		s.startEMF();
			s.getEm().getTransaction().begin();
			TypedQuery<Rol> q = s.getEm().createNamedQuery("VerifyExistsRol", Rol.class);
			listRols = q.setParameter("rol_name", name).getResultList();
			s.getEm().getTransaction().commit();
			s.stopEMF();
		} catch (Exception e) {
			System.out.println("No fue posible mostrar todos los roles "+e);
		}
      // Gives the first role that matches the name. An empty result or a failed query gives null.
      return listRols == null || listRols.isEmpty() ? null : listRols.get(0);
    }

}
