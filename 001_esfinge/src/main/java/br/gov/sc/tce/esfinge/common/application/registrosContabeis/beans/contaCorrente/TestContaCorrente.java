/*
 * Builds three ContaBanco values from space-padded and unpadded ten-character strings and prints
 * each between brackets so padding in the result stays visible; an exception while building the
 * array prints its stack trace and nothing is printed.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.ContaBanco;

/**
 * Programa para testar contas de banco.
 */
public class TestContaCorrente {
	
	public static void main(String[] args) {
		ContaBanco cb[] = null;
		
		
		// Criação de 3 contas de banco.
		try{		
			cb = new ContaBanco[] {
					new ContaBanco("     12345"),
					new ContaBanco("    123456"),
					new ContaBanco("0123456789"),
			};		
			for (int i=0;i<cb.length;++i) System.out.println("["+cb[i]+"]");
		}catch (Exception e) {
			e.printStackTrace();
		}
	
		
	}

}
