package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;

import java.lang.reflect.Constructor;

/**
 * Business object para gerar relatórios do Sistema
 * 
 *
 */
public class RelatorioBO extends SfingeBusinessBO {

	/**
	 * Construtor que recebe o session id e o identificador da unidade gestora da sessão
	 * 
	 */
	public RelatorioBO(String sessionID, int identificadorUnidadeGestora) {
		// The session id and unit are passed on to each report generator that is created.
		super(sessionID, identificadorUnidadeGestora);
	}


	/**
	 * Instancia o gerador do relatorio informado e o executa para a competencia recebida.
	 * 
	 * @param boClass nome da classe Business Object que gera o relatório
	 * @param competencia a competencia para gerar o relatorio
	 * @return o retorno com o relatório gerado
	 * @throws SfingeApplicationException
	 * @throws SfingeBusinessException
	 */
	public RetornoOKRelatorio geraRelatorio(String boClass, String competencia, String ano) 
			throws SfingeApplicationException, SfingeBusinessException {		    
		// The month is checked before being combined with the year, because the combined value is
		// then parsed without further checks.
		validaCompetencia(competencia);
		validaAno(ano);
		// Pads a single-digit month, so year "2024" with month "3" gives "202403", the yyyymm form
		// the generators slice.
		competencia = ano + (competencia.length() == 1 ? "0"+competencia: competencia);
		IGeradorRelatorio geradorRelatorio = getGeradorRelatorio(boClass);
		return geradorRelatorio.geraRelatorio(Long.parseLong(competencia));		
	}

	/**
	 * Valida a competencia
	 * @param competencia
	 * @throws SfingeBusinessException se a competencia não for valida
	 */
	private void validaCompetencia(String competencia) throws SfingeBusinessException {
		try {
			// Only periods 1 to 6 are accepted; anything else, non-numeric input included, raises
			// 6900.
			if(Long.parseLong(competencia) < 1 || Long.parseLong(competencia) > 6) {
				throw new SfingeBusinessException(6900l);
			}
		} catch (NumberFormatException nfe) {
			throw new SfingeBusinessException(6900l);
		}		
	}

	/**
	 * Valida o ano da competencia
	 * @param ano
	 * @throws SfingeBusinessException se o ano não for valido
	 */
	private void validaAno(String ano) throws SfingeBusinessException {
		try {
			// Years before 1900 or non-numeric years raise 6901; no upper limit is checked.
			if(Long.parseLong(ano) < 1900) {
				throw new SfingeBusinessException(6901l);
			}
		} catch (NumberFormatException nfe) {
			throw new SfingeBusinessException(6901l);
		}
		
	}

	/**
	 * Holds the String class once it has been looked up, shared by all instances; it is filled
	 * without synchronization.
	 */
	static Class cachedStringClass;
	
	/**
	 * Método responsavel por retornar o gerador de relatorio e fazer a validação de acordo com o passado
	 * @param boClass a classe do objeto de negocios do relatório
	 * @return o IGeradorRelatorio para gerar o relatório
	 * @throws SfingeApplicationException
	 */
	private IGeradorRelatorio getGeradorRelatorio(String boClass) throws SfingeApplicationException {	  
		try {
			// The class is loaded without initializing it, so static initializers do not run for a
			// class that fails the interface check.
			Class classeBO = Class.forName(boClass, false, RelatorioBO.class.getClassLoader());
			if (!IGeradorRelatorio.class.isAssignableFrom(classeBO)) {
				throw new SfingeApplicationException(6903l);
			}
			Constructor[] constructors = classeBO.getDeclaredConstructors();
			for (int i = 0; i < constructors.length; i++) {
				Class[] parameters = constructors[i].getParameterTypes();
				// Picks the first declared two-argument constructor whose first parameter is
				// String, and calls it with the session id and the unit as an Integer.
				if (parameters.length == 2) {
					Class firstParameterType = parameters[0];
					if (cachedStringClass == null) {
						try {
							cachedStringClass = Class.forName("java.lang.String");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
					}
					if (firstParameterType.equals(cachedStringClass)) {
						Integer identificadorUnidadeGestora = new Integer(super.getIdentificadorUnidadeGestora());
						Object [] obj = new Object[]{ super.getSessionID(), identificadorUnidadeGestora};
						try {
							return (IGeradorRelatorio) constructors[i].newInstance(obj);
						} catch (Exception e1) {
							e1.printStackTrace();
							// Construction failures are printed and the search stops, which ends
							// in error 6903 rather than trying other constructors.
							break;
						}
					}
				}		      		      
			}
		} catch (ClassNotFoundException e) {
			throw new SfingeApplicationException(6902l);
		}
		// Also reached when no suitable constructor exists.
		throw new SfingeApplicationException(6903l);
	}		

}
